// Stand-in for Minecraft's CampfireBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class CampfireBlockEntity {
    private final NonNullList<ItemStack> items = new NonNullList<>(4, ItemStack.f_41583_);
    /**
     * Public here; Minecraft keeps these arrays private.
     */
    public final int[] f_59043_ = new int[4];
    public final int[] f_59044_ = new int[4];

    public NonNullList<ItemStack> m_59065_() { return items; }
}
