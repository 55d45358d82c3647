/*
 * Sends lava particles around a player to every online player. It registers under the name "ember"
 * and checks the permission trail.ember. No value is stored, and one instance serves as both head
 * and feet trail.
 */
package com.calsaren.trail;

import com.calsaren.IconMenu;
import com.calsaren.Trail;
import com.calsaren.particles.ParticleEffects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LavaPopTrail extends Trail {

	private static final long serialVersionUID = 1L;

	@Override
	public String getValue() {
		return null;
	}

	@Override
	public String getName() {
		return "ember";
	}

	@Override
	public void performEffect(Player player) {
		Location loc = player.getLocation().add(0, 0.5, 0);
		ParticleEffects eff = ParticleEffects.LAVA;
		for(Player pl : Bukkit.getOnlinePlayers()) {
	      try
	      {
	        // Fifteen sends go to each viewer, with random x and z in [0,1) and y fixed at -0.5.
	        // An exception ends that viewer's sends and is printed, and the next viewer is still
	        // served.
	        for (int j = 0; j < 15; j++) {
	          float x = (float)Math.random();
	          float z = (float)Math.random();
	          eff.sendToPlayer(pl, loc, x, -0.5f, z, 1.0F, 1);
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
		return player.hasPermission("trail.ember");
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
		return IconMenu.setItemNameAndLore(new ItemStack(Material.LAVA_BUCKET), ChatColor.RED+"Ember", new String[0]);
	}
}
