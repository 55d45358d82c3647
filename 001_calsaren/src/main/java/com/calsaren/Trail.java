package com.calsaren;

import org.bukkit.entity.Player;

public interface Trail {

	public void setValue(String value);

	public String getName();

	public void preformEffect(Player player);

	public boolean canUse(Player player);

}
