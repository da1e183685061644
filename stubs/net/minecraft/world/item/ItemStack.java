// Stand-in for the game's item stack: an item's name, the damage it can take (0 when it takes none) and the damage
// it has taken.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0, 0);

    private final String item;
    private final int maxDamage;
    private final int damage;

    public ItemStack(String item, int maxDamage, int damage) {
        this.item = item;
        this.maxDamage = maxDamage;
        this.damage = damage;
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }

    public boolean isDamageableItem() {
        return maxDamage > 0;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getDamageValue() {
        return damage;
    }

    @Override
    public String toString() {
        return item;
    }
}
