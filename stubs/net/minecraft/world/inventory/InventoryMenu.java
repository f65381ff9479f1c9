// Stand-in for Minecraft.
package net.minecraft.world.inventory;

public class InventoryMenu extends AbstractContainerMenu {
	public InventoryMenu() { for (int i = 0; i < 46; i++) addSlot(new Slot()); }
}
