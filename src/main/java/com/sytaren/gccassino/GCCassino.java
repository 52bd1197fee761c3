/*
 * Runs a chip-based casino on a Bukkit server. Players buy a nether-star chip named "Ficha" with
 * Vault money, then spend it on a random roll that either pays a configured amount or just uses up
 * the chip. Chips are sold through signs or the Ficha/ComprarFicha commands, and the roll is
 * played through signs or the Cassino command. All paths share the static Random, the economy
 * found in onEnable, and texts and numbers read from config.yml, and each message gets the Prefixo
 * prefix with & turned into the § color code.
 */
package com.sytaren.gccassino;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class GCCassino extends JavaPlugin implements Listener{

    
    /**
     * Rewrites a Latin-1 file as UTF-8, reading the whole file into memory first.
     */
    public void convertFile(File f, File newFile){
       try 
       {
         //start with an original non-UTF8 encoded file (not in a jar, but as a flat file, needs to be a flat file)
         //put in a byte array for processing
         FileInputStream fis = new FileInputStream(f);
         // The buffer is sized from available() and filled by a single read call.
         byte[] contents = new byte[fis.available()];
         fis.read(contents, 0, contents.length);

         //decode the bytes as ISO-8859-1
         String asString = new String(contents, "ISO8859_1");
         //create a byte array of contents, encoded as UTF8
         byte[] newBytes = asString.getBytes("UTF8");
         //write bytes to a file
         FileOutputStream fos = new FileOutputStream(newFile);
         fos.write(newBytes);
         fos.close();
       } catch (Exception e) {
         // Failures are only printed, and the caller gets no signal.
         e.printStackTrace();
       }
    }
    
    
    /**
     * One generator shared by the sign roll and the Cassino command.
     */
    private static Random random = new Random();
    
    
    @EventHandler
    public void onSignChange(SignChangeEvent e){
        Player p = e.getPlayer();
        // A player who lacks the casino permission reaches only the final else-if. A LinhaFicha
        // first line from such a player matches nothing, so the sign keeps its typed text.
        if(p.hasPermission("Cassino.criarplacacassino")){
        if(e.getLine(0).equalsIgnoreCase(getConfig().getString("LinhaCassino"))){
            p.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("PlacaCassinoSucesso").replace("&", "§"));
            // Casino signs always get the fixed "[Cassino]" header, and the other lines are
            // cleared.
            e.setLine(0, "[Cassino]");
            e.setLine(1, "");
            e.setLine(2, "");
            e.setLine(3, "");
            }
        else if(e.getLine(0).equalsIgnoreCase(getConfig().getString("LinhaFicha"))){
            // A chip sign needs this permission on top of the casino one.
            if(p.hasPermission("Cassino.criarplacaficha")){
            p.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("PlacaFichaSucesso").replace("&", "§"));
            e.setLine(0, getConfig().getString("LinhaFicha1").replace("&", "§"));
            e.setLine(1, getConfig().getString("LinhaFicha2").replace("&", "§"));
            e.setLine(2, getConfig().getString("LinhaFicha3").replace("&", "§"));
            e.setLine(3, getConfig().getString("LinhaFicha4").replace("&", "§"));
            }
            else{
            e.setCancelled(true);
            p.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("SemPermissaoPraCriarPlacaDeFicha").replace("&", "§"));
            }
        }
        }
        else if(e.getLine(0).equalsIgnoreCase(getConfig().getString("LinhaCassino"))){
            e.setCancelled(true);
            p.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("SemPermissaoPraCriarPlacaDeCassino").replace("&", "§"));
        }
    }
    

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {

      Player p = e.getPlayer();

      // Only right-clicks on a block are handled; clicks in the air never reach the sign logic.
      if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
         if(e.getClickedBlock().getState() instanceof Sign) {
            // getState returns a snapshot, so edits to s show in the world only after s.update().
            Sign s = (Sign) e.getClickedBlock().getState();
            // The chip-shop check runs first, so a sign that would match both goes to the shop.
            if ((s.getLine(0).equalsIgnoreCase(getConfig().getString("LinhaFicha1").replace("&", "§")))) {
                if(economy.has(p.getName(), getConfig().getInt("PrecoFicha"))) {
                ItemStack ficha = new ItemStack(Material.NETHER_STAR, 1);

                ItemMeta fichameta = ficha.getItemMeta();
                fichameta.setDisplayName("Ficha");
                ficha.setItemMeta(fichameta);

                // addItem returns the items that did not fit. A non-empty result means the
                // inventory is full, so the method returns before charging. Money is withdrawn
                // only after the chip is in the inventory.
                if(!p.getInventory().addItem(ficha).isEmpty()) return;
                p.updateInventory();
                
                p.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("ComprouFicha").replace("&", "§"));
                economy.withdrawPlayer(p.getName(), getConfig().getInt("PrecoFicha"));
                }
               else {
                   p.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("SemDinheiro").replace("&", "§"));
               }
                
         } else{
               // LinhaCassino is compared without color translation. Signs made by onSignChange
               // carry "[Cassino]", so they are recognized only when LinhaCassino equals that
               // text, ignoring case.
               if((s.getLine(0).equalsIgnoreCase(getConfig().getString("LinhaCassino")))) {
               
                int RandomChance = 100;
                 int r = random.nextInt(RandomChance);
                 
                 // This template is used for matching. containsAtLeast and removeItem compare by
                 // similarity, display name included, so plain nether stars do not count, and
                 // removeItem takes one chip.
                 ItemStack ficha = new ItemStack(Material.NETHER_STAR);
                 ItemMeta fichameta = ficha.getItemMeta();
                 fichameta.setDisplayName("Ficha");
                 ficha.setItemMeta(fichameta);
              
                 
        
                 
                 // r is 0 to 99 and wins when r <= ChanceDeGanhar. A value of 30 wins on 31 of the
                 // 100 values. A value of 99 or more always wins, and a negative value never does.
                 if (r <= getConfig().getInt("ChanceDeGanhar")){
                   // The roll happens before the chip check. A player without a chip gets no
                   // message and no change.
                   if (p.getInventory().containsAtLeast(ficha, 1)) {
                   
                   p.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("MsgGanhou").replace("&", "§"));      
          
                   getServer().broadcastMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("BroadCastGanhou").replace("&", "§").replace("<Player>" ,p.getName()));
             
                            s.setLine(0, getConfig().getString("LinhaCassinoGanhou1").replace("&", "§").replace("<Player>", p.getName()));
                            s.setLine(1, getConfig().getString("LinhaCassinoGanhou2").replace("&", "§").replace("<Player>", p.getName()));
                            s.setLine(2, getConfig().getString("LinhaCassinoGanhou3").replace("&", "§").replace("<Player>", p.getName()));
                            s.setLine(3, getConfig().getString("LinhaCassinoGanhou4").replace("&", "§").replace("<Player>", p.getName()));
                         // Writes the snapshot's new lines back to the block. The sign keeps the
                         // winner text until the next play rewrites it.
                         s.update();
                         
                         // The payout uses the double MoneyVenceu, while chip prices are read as
                         // int.
                         economy.depositPlayer(p.getName(), getConfig().getDouble("MoneyVenceu"));
                         p.getInventory().removeItem(ficha);
                         p.updateInventory();
                   } 
                 } else {
                   
                   if (p.getInventory().containsAtLeast(ficha, 1)) {
                   p.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("MsgPerdeu").replace("&", "§"));

                            s.setLine(0, getConfig().getString("LinhaCassinoPerdeu1").replace("&", "§").replace("<Player>", p.getName()));
                            s.setLine(1, getConfig().getString("LinhaCassinoPerdeu2").replace("&", "§").replace("<Player>", p.getName()));
                            s.setLine(2, getConfig().getString("LinhaCassinoPerdeu3").replace("&", "§").replace("<Player>", p.getName()));
                            s.setLine(3, getConfig().getString("LinhaCassinoPerdeu4").replace("&", "§").replace("<Player>", p.getName()));
                         // The losing branch rewrites the sign the same way but pays nothing and
                         // sends no broadcast.
                         s.update();
                         p.getInventory().removeItem(ficha);
                         p.updateInventory();
                   }
                   
                 }
               }       
               }
         }
      }


     }
 
    
    /**
     * Stays null when no Vault economy provider is registered. Both handlers and onCommand call it
     * directly.
     */
    public Economy economy;
    private boolean setupEconomy() {
          RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(
          Economy.class);
          if (economyProvider != null) {
               economy = economyProvider.getProvider();
               }
         // Reports whether a provider was found.
         return (economy != null);
       }
    
 public void onEnable() {
   getServer().getPluginManager().registerEvents(this, this);
   // The bundled config is copied only when none exists, so server edits survive restarts.
   if(!new File(getDataFolder(), "config.yml").exists()) {
     saveDefaultConfig();
    }
   setupEconomy();
   ConsoleCommandSender inicio = Bukkit.getConsoleSender();
   inicio.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + "§a§lO plugin GCCassino foi iniciado com sucesso!");
 }
 public void onDisable() {
   ConsoleCommandSender fim = Bukkit.getConsoleSender();
   fim.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + "§c§lO plugin GCCassino foi desativado!");
 }

 public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
   // The sender is cast to Player for every command, so these paths assume a player issued it.
   Player p = (Player) sender;
   // Both command names share the same purchase logic as the chip sign.
   if ((command.getName().equalsIgnoreCase("Ficha")) || (command.getName().equalsIgnoreCase("ComprarFicha"))) {
     
      
            if(economy.has(p.getName(), getConfig().getInt("PrecoFicha"))) {
                ItemStack ficha = new ItemStack(Material.NETHER_STAR, 1);

                ItemMeta fichameta = ficha.getItemMeta();
                fichameta.setDisplayName("Ficha");
                ficha.setItemMeta(fichameta);

                // With a full inventory the command returns before any money is taken.
                if(!p.getInventory().addItem(ficha).isEmpty()) return false;
                p.updateInventory();
                
                p.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("ComprouFicha").replace("&", "§"));
                economy.withdrawPlayer(p.getName(), getConfig().getInt("PrecoFicha"));
                }
               else {
                   p.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("SemDinheiro").replace("&", "§"));
                   
               }

    } else if (command.getName().equalsIgnoreCase("Cassino")) {
     // Same roll and chip rules as the casino sign, but no sign text is changed.
     int RandomChance = 100;
     int r = random.nextInt(RandomChance);
     ItemStack ficha = new ItemStack(Material.NETHER_STAR);
     ItemMeta fichameta = ficha.getItemMeta();
     fichameta.setDisplayName("Ficha");
     ficha.setItemMeta(fichameta);
     if (r <= getConfig().getInt("ChanceDeGanhar")) {
       
       if (p.getInventory().containsAtLeast(ficha, 1)) {

         p.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("MsgGanhou").replace("&", "§"));      

         getServer().broadcastMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("BroadCastGanhou").replace("&", "§").replace("<Player>", p.getName()));
             
         economy.depositPlayer(p.getName(), getConfig().getDouble("MoneyVenceu"));
         p.getInventory().removeItem(ficha);
         p.updateInventory();
       }       
     } else {
     
       if (p.getInventory().containsAtLeast(ficha, 1)) {

         p.sendMessage(getConfig().getString("Prefixo").replace("&", "§") + getConfig().getString("MsgPerdeu").replace("&", "§"));

         p.getInventory().removeItem(ficha);
         p.updateInventory();
       }      
     }
   }
   return false;
 }

}
