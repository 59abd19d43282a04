package city.lind.tag.util;

import city.lind.tag.Tag;
import city.lind.tag.cmd.Verify;

public class VerifyTime {
    private static volatile VerifyTime instance = null;

    // 私有构造方法
    private VerifyTime() { }

    // 公有静态方法返回唯一实例
    public static synchronized VerifyTime getInstance() {
        if (instance == null) {
            instance = new VerifyTime();
        }
        return instance;
    }

    /**
     * Never returns, so it needs its own thread; on the server main thread it would block. An
     * interrupt is printed and the loop continues.
     */
    public void getVerifyTime(){
        String response;
        while (true){
            try {
                //休眠两小时
                Thread.sleep(3600 * 2 * 1000);
                String username = Tag.tg.getConfig().getString("username");
                String password = Tag.tg.getConfig().getString("password");
                response = new Verify().getVerify(username,password,false);
                // Any reply other than "y" disables the plugin, but the loop keeps checking.
                if(!"y".equals(response)){
                    System.out.println("============================");
                    System.out.println("****************************");
                    System.out.println("[Tag]插件账号IP地址超过上限！");
                    System.out.println("请前往官网删除后，重新登录!");
                    System.out.println("****************************");
                    System.out.println("============================");
                    Tag.tg.onDisable();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
