// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> {
	/**
	 * Makes a fresh menu instead of using the player's inventoryMenu, as Minecraft does.
	 */
	public InventoryScreen(Player player) { super(new InventoryMenu()); }
}
