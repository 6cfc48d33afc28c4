// Stand-in for Cobblemon's ClientStorageManager: the party slot selected in the party HUD, -1 when none is.
package com.cobblemon.mod.common.client.storage;

public class ClientStorageManager {
	private int selectedSlot = -1;

	public int getSelectedSlot() {
		return selectedSlot;
	}

	public void setSelectedSlot(int selectedSlot) {
		this.selectedSlot = selectedSlot;
	}
}
