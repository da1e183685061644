// Stand-in for the game's equipment slots: the armor slots only.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    FEET, LEGS, CHEST, HEAD
}
