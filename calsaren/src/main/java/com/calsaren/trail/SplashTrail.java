/*
 * Defines a splash trail that sends 100 SPLASH particles to each online player at a point half a
 * block above the given player. canUse requires trail.splash, and getItem builds a blue-named
 * water-bucket icon. It runs the same per-viewer loop as the other particle trails, with the
 * largest batch of these trails.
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

public class SplashTrail extends Trail
{
	private static final long serialVersionUID = 1L;
	
	@Override
	public String getValue() {
		return null;
	}
	
	@Override
	public String getName()
	{
		return "splash";
	}

	@Override
	public void performEffect(Player player) 
	{
		Location loc = player.getLocation().add(0, 0.5, 0);
		
		ParticleEffects eff = ParticleEffects.SPLASH;
		for (Player pl : Bukkit.getOnlinePlayers())
		{
			try 
			{
				// At 100 sends per viewer, 10 players online means 1,000 sendToPlayer calls for
				// one performEffect.
				for (int i = 0; i < 100; i++)
				{
					float x = (float)Math.random(),
						  y = (float)Math.random(),
						  z = (float)Math.random();

					eff.sendToPlayer(pl, loc, x, y, z, 1, 1);
				}
			} 
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}
		}
	}

	@Override
	public boolean canUse(Player player) 
	{
		return player.hasPermission("trail.splash");
	}

	@Override
	public void setValue(String value){}
	
	public Trail getAsHead()
	{
		return this;
	}
	
	public Trail getAsFeet()
	{
		return this;
	}
	
	/**
	 * The icon is a water bucket with a blue name and empty lore.
	 */
	public ItemStack getItem()
	{
		return IconMenu.setItemNameAndLore(new ItemStack(Material.WATER_BUCKET), ChatColor.BLUE+"Splash", new String[]{});
	}
}
