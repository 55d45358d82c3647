/*
 * Sends red-dust particles around a player to every online player, under the name "color" and the
 * permission trail.color, and uses a lime dye as its menu icon. It carries no value, and one
 * instance serves as both head and feet trail.
 */
package com.calsaren.trail;

import com.calsaren.IconMenu;
import com.calsaren.Trail;
import com.calsaren.particles.ParticleEffects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Dye;

public class ColorTrail extends Trail {

	private static final long serialVersionUID = 1L;

	@Override
	public String getValue() {
		return null;
	}

	@Override
	public String getName() {
		return "color";
	}

	@Override
	public void performEffect(Player player) {
		Location loc = player.getLocation().add(0, 0.5, 0);
		ParticleEffects eff = ParticleEffects.RED_DUST;
		for(Player pl : Bukkit.getOnlinePlayers()) {
		      try
		      {
		        // Twenty-five sends go to each viewer. x and z are random in [0,1.5) while y stays
		        // fixed at -0.5, and an exception for one viewer is printed without stopping the
		        // loop over the others.
		        for (int j = 0; j < 25; j++) {
		          float x = (float)(Math.random() * 1.5D);
		          float y = -0.5f;
		          float z = (float)(Math.random() * 1.5D);
		          eff.sendToPlayer(pl, loc, x, y, z, 1.0F, 1);
		        }
		      }
		      catch (Exception e)
		      {
		        e.printStackTrace();
		      }
		}
	}

	@Override
	public boolean canUse(Player player) {
		return player.hasPermission("trail.color");
	}

	@Override
	public void setValue(String value) { }
	
	@Override
	public Trail getAsHead() {
		return this;
	}
	
	@Override
	public Trail getAsFeet() {
		return this;
	}

	@Override
	public ItemStack getItem() {
		ItemStack item = new ItemStack(Material.INK_SACK); 
		// The dye material data turns the plain ink sack item into its lime variant before the
		// name is applied.
		Dye dye = new Dye();
		dye.setColor(DyeColor.LIME);
		item.setData(dye);
		return IconMenu.setItemNameAndLore(item, ChatColor.GREEN+"Color", new String[0]);
	}
}
