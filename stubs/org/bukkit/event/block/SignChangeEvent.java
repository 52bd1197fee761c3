// Stand-in for Bukkit's SignChangeEvent.
package org.bukkit.event.block;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class SignChangeEvent {
    private final Player player;
    private final Sign sign;
    private boolean cancelled;

    public SignChangeEvent(Player player, Sign sign) {
        this.player = player;
        this.sign = sign;
    }

    public Player getPlayer() { return player; }

    public String getLine(int index) { return sign.getLine(index); }

    public void setLine(int index, String line) { sign.setLine(index, line); }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
