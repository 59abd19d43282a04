package city.lind.tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Creating an instance reloads everything from the config file; the per-player maps are static, so
 * every instance shares them.
 */
public class Reload {
    public static Map<String, List<String>> useLoop = new HashMap<>();
    public static Map<String,Long> loopControl = new HashMap<>();     // 每个玩家的循环控制状态
    public static Map<String,String> tool = new HashMap<>();         // 从config读取的配置信息
    public static Map<String,Long> trigger = new HashMap<>();       // 每个玩家的触发时间
    public static Map<Player, Boolean> user = new HashMap<>();       // 玩家集合

    public Reload(){
        loopControl.clear();
        trigger.clear();
        useLoop.clear();

        // 加载配置文件
        Tag.tg.saveDefaultConfig();
        // Reload after writing defaults, so getConfig reflects the file on disk, created from
        // defaults if it was missing.
        Tag.tg.reloadConfig();

        // '&' colour codes become '§', so the marker matches formatted text.
        tool.put("魂环标识",Tag.tg.getConfig().getString("魂环标识").replace('&','§'));
        tool.put("魂环冷却时间",Tag.tg.getConfig().getString("魂环冷却时间"));
        tool.put("显示",Tag.tg.getConfig().getString("显示"));
        // 添加在线玩家
        Bukkit.getOnlinePlayers().forEach(p ->{
            user.put(p,true);
            trigger.put(p.getName(),System.currentTimeMillis());
            // Each online player starts with trigger at the current time and loopControl at -1.
            loopControl.put(p.getName(),-1L);
            if (useLoop != null){
                if(useLoop.get(p.getName()) != null){
                    Tag.tg.unloop(p);
                }else {
                    useLoop.put(p.getName(),new ArrayList<>());
                }
            }
        });

        // 加载全体变量
        Tag.view = Tag.tg.getConfig().getBoolean("显示");
        Tag.lq = Tag.tg.getConfig().getLong("冷却");

        // 加载魂环
        List<Map<?, ?>> map = Tag.tg.getConfig().getMapList("tag");
        // Entries are keyed by name after '&' conversion; a later entry with the same converted
        // name replaces the earlier one.
        for (Map<?, ?> entry : map){
            String name = (String) entry.get("name");
            Tag.tag.put(name.replace('&','§'), (String) entry.get("url"));
            Tag.tagfunction.put(name.replace('&','§'), (List<String>) entry.get("function"));
        }
        // 加载各个魂环设置
        for (String s : Tag.tg.getConfig().getConfigurationSection("order").getKeys(false)) {
            Tag.x.put(s,Tag.tg.getConfig().getDouble("order." + s + ".x"));
            Tag.z.put(s,Tag.tg.getConfig().getDouble("order." + s + ".z"));
            Tag.size.put(s,Tag.tg.getConfig().getInt("order." + s + ".size"));
        }
    }
}
