// Stand-in for Minecraft's CampfireBlockEntity: 4 item slots with cooking progress and total time per slot.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class CampfireBlockEntity extends BlockEntity {
    private final NonNullList<ItemStack> items = new NonNullList<>(4, ItemStack.f_41583_);
    public final int[] f_59043_ = new int[4];
    public final int[] f_59044_ = new int[4];

    public NonNullList<ItemStack> m_59065_() { return items; }
}
