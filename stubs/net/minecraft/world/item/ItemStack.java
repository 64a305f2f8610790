// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public record ItemStack(String item, int count) {
    public static final ItemStack f_41583_ = new ItemStack("air", 0);

    /**
     * Ignores air items, unlike Minecraft.
     */
    public boolean m_41619_() { return count <= 0; }
    public ItemStack m_41777_() { return new ItemStack(item, count); }
    public Component m_41786_() { return Component.m_237113_(item); }
}
