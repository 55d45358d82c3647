/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit.material;

import org.bukkit.DyeColor;

public class Dye extends MaterialData {
	private DyeColor color;

	public void setColor(DyeColor color) {
		this.color = color;
	}
}
