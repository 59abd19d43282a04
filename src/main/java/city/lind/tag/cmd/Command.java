package city.lind.tag.cmd;

import city.lind.tag.Reload;
import city.lind.tag.Tag;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        // Only operators reload, and only with no arguments; anything else does nothing.
        if(sender.isOp()){
            if(args.length == 0){      // 判断有无参数
                sender.sendMessage("正在重载");

                // 清空除权限外的相关变量
                Reload.trigger.clear();
                Reload.loopControl.clear();

                Bukkit.getOnlinePlayers().forEach(player -> {
                    // 判断是否有魂环存在
                    if(Reload.useLoop.get(player.getName()) != null){
                        // 若玩家不在线
                        if(!Reload.user.get(player)){
                            // The leave flag is set before unloop so unloop can see that the
                            // player left.
                            Tag.leave.put(player.getName(),true);
                            Tag.tg.unloop(player);
                        }else{
                            Tag.tg.unloop(player);
                        }
                    }
                });
                // leave is cleared only after every player is handled, and before the new Reload
                // starts.
                Tag.leave.clear();
                new Reload(); // 加载更新变量
                sender.sendMessage("重载完成");
            }
        }
        return false;
    }
}
