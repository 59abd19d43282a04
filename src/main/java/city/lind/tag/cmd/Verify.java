package city.lind.tag.cmd;

import city.lind.tag.Tag;
import city.lind.tag.util.HttpClient4;
import city.lind.tag.util.Wachtwoord;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Verify implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        // Needs exactly two arguments. The error goes to the server console, not to the sender.
        if (args.length == 2){
            String name = args[0];
            String password = args[1];
            getVerify(name,password,true);
        }else {
            System.out.println("指令有误，请重新输入,格式为：/tags 账号 密码");
        }
        return true;
    }

    public String getVerify(String name, String password, boolean codePing){
        Wachtwoord wachtwoord = new Wachtwoord();
        String code = wachtwoord.plus("tag");
        // The file name comes from plus("tag"). The file sits two directories above the data
        // folder, under config.
        File file = new File(Tag.tg.getDataFolder(), "../../config/" + code + ".txt");
        String ip = "";

        // The first run stores a random UUID, and later runs read it back, so the same id is sent
        // across restarts. If writing or reading fails, ip stays empty and is still sent.
        if(!file.exists()) {

            try {
                file.createNewFile();
                FileWriter fileWriter = new FileWriter(file);
                ip = UUID.randomUUID().toString();
                fileWriter.write(ip, 0, ip.length());
                fileWriter.flush();
                fileWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {

            try {
                FileReader fileReader = new FileReader(file);
                int ch = 0;
                String pass = "";
                // Reads the whole file, including any trailing newline.
                while ((ch = fileReader.read()) != -1) {
                    pass = pass + (char)ch;
                }
                ip = pass;
                fileReader.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        Map<String, Object> user = new HashMap<>();
        // With codePing true the password is raw and goes through plus before it is sent and
        // stored. With false it is already the stored value.
        if(codePing == true){
            user.put("name", name);
            user.put("password", wachtwoord.plus(password));
        }else {
            user.put("name", name);
            user.put("password", password);
        }

        user.put("plugin", "tag");
        user.put("ip", wachtwoord.plus(ip));
        System.out.println("正在发送验证···");
        String response = HttpClient4.doPost("http://plugin-auth.example:233/power/plugin", user); //发送请求
        // Only an exact "y" counts as success. Then the credentials are saved and onEnable runs
        // again.
        if (response.equals("y")) { //判断结果
            Tag.use = "y";
            Tag.tg.getConfig().set("username", name);
            if(codePing == true){
                Tag.tg.getConfig().set("password", wachtwoord.plus(password));
            }else {
                Tag.tg.getConfig().set("password", password);
            }
            Tag.tg.saveConfig();
            Tag.tg.onEnable();
        }else {
            System.out.println("============================");
            System.out.println("****************************");
            System.out.println(response);
            System.out.println("****************************");
            System.out.println("============================");
        }
        return response;
    }
}
