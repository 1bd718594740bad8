/*
 * Serves the app's fixed catalogue of drawing-lesson entries from hard-coded data: a list of video
 * courses and a list of article links, each a list of DataInfoBean objects. Each list is built on
 * its first request, kept in a static field, and the same instance is returned afterwards. Level
 * filtering returns slices of the cached video list rather than new lists. Each entry's learner
 * count is a random figure produced by makeCount, so it is fixed once the list is built but
 * differs between app runs.
 */
package com.pelnotra.sumiao.util;

import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.entity.DataInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members, so callers use it through the class name; being abstract, it cannot be
 * instantiated directly.
 */
public abstract class DataProvider {


    /**
     * Level labels compared by getSPByDengji; only TITLE_CJ and TITLE_ZJ select a slice, while
     * TITLE_GJ falls through to the full list like any other value.
     */
    public final static String TITLE_CJ ="初级";
    public final static String TITLE_ZJ ="中级";
    public final static String TITLE_GJ ="高级";

    private static int IMG_POS=0;

    /**
     * Null until getSPListALL first runs, then it holds the 14 video entries in insertion order;
     * getSPByDengji's slice bounds depend on that count and order.
     */
    private static  List<DataInfoBean> HOME_VIDEO_LIST;
    /**
     * Null until getHomeTwList first runs, then it holds the 10 article entries.
     */
    private static List<DataInfoBean> HOME_TW_LIST;

    /**
     * Returns the cached list itself, so any change a caller makes to it is seen by every later
     * caller and by the level slices.
     */
    public static List<DataInfoBean> getSPListALL() {

        // The list is built only while the field is null, so the entries and their random counts
        // are created once per class lifetime.
        if(HOME_VIDEO_LIST==null) {
            HOME_VIDEO_LIST = new ArrayList<>();

            DataInfoBean model_data1 = new DataInfoBean();
            model_data1.setTitle("素描零基础入门教学");
            model_data1.setPid("iqy_a_19rrgy61hh");
            model_data1.setDesc("西安美院毕业，林溪老师（真名李文）现身讲解示范，带你经历学素描从无到有的过程。零基础小白的福音来了");
            // makeCount runs for each entry as it is built, giving every entry its own independent
            // random count.
            model_data1.setCount(makeCount());
            model_data1.setImg(R.drawable.tupian1);

            HOME_VIDEO_LIST.add(model_data1);

            DataInfoBean model_data4 = new DataInfoBean();
            model_data4.setTitle("素描头像五官");
            model_data4.setPid("iqy_a_19rrhd10wt");
            model_data4.setDesc("百万人气名师教学，详细讲解了素描人像，五官的分解示范和讲解。主讲：晨风老师【安德烈绘画工作室");
            model_data4.setCount(makeCount());
            model_data4.setImg(R.drawable.tupian2);

            HOME_VIDEO_LIST.add(model_data4);


            DataInfoBean model_data3 = new DataInfoBean();
            model_data3.setTitle("素描");
            model_data3.setPid("iqy_a_19rrh0lqyl");
            model_data3.setDesc("由晨风老师主讲，全程示范和讲解素描理论和石膏几何体示范。支持老师指导");
            model_data3.setCount(makeCount());
            model_data3.setImg(R.drawable.tupian4);

            HOME_VIDEO_LIST.add(model_data3);

            DataInfoBean model_data52 = new DataInfoBean();
            model_data52.setTitle("7天学会素描");
            model_data52.setPid("iqy_a_19rrh93kxx");
            model_data52.setDesc("本课程共50课时，需要学习全套版的淘宝教育搜索7天学会素描即可报名，是素描初学者必备的入门课程，由专业老师通过一个个具体的范例演示讲解让学生更快的理解和掌握素描基础的技能和理论！");
            model_data52.setCount(makeCount());
            model_data52.setImg(R.drawable.tupian5);

            HOME_VIDEO_LIST.add(model_data52);

            DataInfoBean model_data44 = new DataInfoBean();
            model_data44.setTitle("素描静物超级质感教程—素描入门—晨风素描");
            model_data44.setPid("iqy_a_19rrht7t4x");
            model_data44.setDesc("零基础入门必学质感教程！~~更多教程请关注微信公众号：晨风素描");
            model_data44.setCount(makeCount());
            model_data44.setImg(R.drawable.tupian6);

            HOME_VIDEO_LIST.add(model_data44);

            DataInfoBean model_data55 = new DataInfoBean();
            model_data55.setTitle("素描画女孩头像基础入门教程");
            model_data55.setPid("iqy_a_19rrhzhtld");
            model_data55.setDesc("说起艾玛·沃特森（Emma Watson），可能她的名字很多人都不熟悉，但是说起她所出演的电影也许大家都非常熟悉，她在《哈利·波特》中饰演的赫敏·格兰杰。那今天就让我们来重温一遍沃特森的美吧。");
            model_data55.setCount(makeCount());
            model_data55.setImg(R.drawable.tupian1);

            HOME_VIDEO_LIST.add(model_data55);

            DataInfoBean model_data = new DataInfoBean();
            model_data.setTitle("【素描零基础入门教程】实战篇");
            model_data.setPid("iqy_a_19rrhxqjot");
            model_data.setDesc("一套非常适合零基础入门学员，学习的经典课程。");
            model_data.setCount(makeCount());
            model_data.setImg(R.drawable.tupian2);
            HOME_VIDEO_LIST.add(model_data);

            DataInfoBean model_data8 = new DataInfoBean();
            model_data8.setTitle("手绘素描彩铅食物");
            model_data8.setPid("iqy_a_19rrhaq6kt");
            model_data8.setDesc("跟甜美教主来学画画吧，手绘的美食栩栩如生，比拍下的食物更让人垂涎，还平添一份趣味。相比水彩、水粉、油画、水墨画，彩铅是最适合没有系统基础但是喜欢手绘的人，因为它工具简单，价格便宜；可以随时修改，灵活... " +
                    "跟甜美教主来学画画吧，手绘的美食栩栩如生，比拍下的食物更让人垂涎，还平添一份趣味。相比水彩、水粉、油画、水墨画，彩铅是最适合没有系统基础但是喜欢手绘的人，因为它工具简单，价格便宜；可以随时修改，灵活方便；门槛低，看课程就能学。");
            model_data8.setCount(makeCount());
            model_data8.setImg(R.drawable.tupian4);
            HOME_VIDEO_LIST.add(model_data8);

            DataInfoBean model_data2 = new DataInfoBean();
            model_data2.setTitle("素描入门石膏视频教程");
            model_data2.setPid("iqy_a_19rrgzfyal");
            model_data2.setDesc("素描零基础必学视频~素描入门石膏教程，【包含石膏球体和石膏圆柱体两个课程】晨风老师讲解，支持QQ交流【持续更新】");
            model_data2.setCount(makeCount());
            model_data2.setImg(R.drawable.tupian5);
            HOME_VIDEO_LIST.add(model_data2);

            DataInfoBean model_data21 = new DataInfoBean();
            model_data21.setTitle("素描少女人像五官教程");
            model_data21.setPid("iqy_a_19rrht1y8t");
            model_data21.setDesc("八大美院名师教学，详细讲解了素描少女，五官，人像的分解示范和讲解。主讲：远山老师【肯博美术学院】");
            model_data21.setCount(makeCount());
            model_data21.setImg(R.drawable.tupian6);
            HOME_VIDEO_LIST.add(model_data21);

            DataInfoBean model_data5 = new DataInfoBean();
            model_data5.setTitle("素描静物几何体组合入门");
            model_data5.setPid("iqy_a_19rrht6nch");
            model_data5.setDesc("由南川老师主讲，全程示范和讲解素描理论和几何体组合示范，支持老师指导，更多教程请关注微信公众号：肯博教育");
            model_data5.setCount(makeCount());
            model_data5.setImg(R.drawable.tupian1);
            HOME_VIDEO_LIST.add(model_data5);

            DataInfoBean model_data_8 = new DataInfoBean();
            model_data_8.setTitle("素描静物-素描入门基础教程—【晨风素描】");
            model_data_8.setPid("iqy_a_19rrh5m0fh");
            model_data_8.setDesc("央美研修生—晨风老师主讲，百万人气名师教学，素描零基础入门静物教程，内容基础全面，高清录制，从起形详解到细节效果塑造素描全程示范！零基础也能学！");
            model_data_8.setCount(makeCount());
            model_data_8.setImg(R.drawable.tupian2);
            HOME_VIDEO_LIST.add(model_data_8);

            DataInfoBean model_data7 = new DataInfoBean();
            model_data7.setTitle("素描入门基础教程-【名师讲解】安德烈绘画工作室—晨风素描");
            model_data7.setPid("iqy_a_19rrhdgtyd");
            model_data7.setDesc("零基础就能轻松学会的素描系列课程~~更多教程请关注微信公众号：晨风素描");
            model_data7.setCount(makeCount());
            model_data7.setImg(R.drawable.tupian3);
            HOME_VIDEO_LIST.add(model_data7);

            DataInfoBean model_data6 = new DataInfoBean();
            model_data6.setTitle("素描人像五官");
            model_data6.setPid("iqy_a_19rrh3upi5");
            model_data6.setDesc("央美研修生—晨风老师主讲，百万人气名师教学，素描零基础入门人物教程，内容基础全面，高清录制，从起形详解到细节效果塑造素描全程示范！零基础也能学会！");
            model_data6.setCount(makeCount());
            model_data6.setImg(R.drawable.tupian6);
            HOME_VIDEO_LIST.add(model_data6);
        }


        return HOME_VIDEO_LIST;
    }

    /**
     * Picks a fixed window of the video list by level label; a null label is handled because each
     * constant is the receiver of equals, so null simply matches nothing.
     */
    public static List<DataInfoBean> getSPByDengji(String dengji) {

        if(TITLE_CJ.equals(dengji)){
            // subList(2,12) covers indices 2 to 11, which is ten entries: the third through the
            // twelfth. Like every subList, it is a view backed by the cached list, not a copy.
            return getSPListALL().subList(2,12);
        }else  if(TITLE_ZJ.equals(dengji)){
            // subList(4,14) covers indices 4 to 13, the last ten of the 14 entries. Its upper
            // bound equals the list size, so removing any video entry would make this call throw
            // IndexOutOfBoundsException.
            return getSPListALL().subList(4,14);
        }
        // TITLE_GJ, null, and any unrecognised label all reach this point and get the full
        // 14-entry list.
        return getSPListALL();
    }

    /**
     * Follows the same lazy pattern as getSPListALL: it builds the list once and afterwards
     * returns the same mutable instance.
     */
    public static List<DataInfoBean> getHomeTwList() {


        // Entries are added only inside this block, so later calls never add duplicates.
        if(HOME_TW_LIST ==null) {
            HOME_TW_LIST = new ArrayList<>();

            // Article entries set a URL instead of the pid and description used by video entries,
            // so those two fields are never set here.
            DataInfoBean model_data = new DataInfoBean();
            model_data.setTitle("绘画教程｜乘风破浪的海鸥");
            model_data.setUrl("https://mp.weixin.qq.com/s/wbREQRhtBZGqQIR-kdpb7Q");
            model_data.setCount(makeCount());
            model_data.setImg(R.drawable.tupian1);
            HOME_TW_LIST.add(model_data);

            DataInfoBean model_data2 = new DataInfoBean();
            model_data2.setTitle("中国传统白描绘画素材");
            model_data2.setUrl("https://mp.weixin.qq.com/s/bBAmsbOgyb1EjgzWPAZTiQ");
            model_data2.setCount(makeCount());
            model_data2.setImg(R.drawable.tupian2);
            HOME_TW_LIST.add(model_data2);

            DataInfoBean model_data3 = new DataInfoBean();
            model_data3.setTitle("想画好素描，造型能力才是王道");
            model_data3.setUrl("https://mp.weixin.qq.com/s/gsi_T7mx0qFgArsGbuvJWw");
            model_data3.setCount(makeCount());
            model_data3.setImg(R.drawable.tupian3);
            HOME_TW_LIST.add(model_data3);

            DataInfoBean model_data4 = new DataInfoBean();
            model_data4.setTitle("画静物素描，这6点，一定对你有帮助");
            model_data4.setUrl("https://mp.weixin.qq.com/s/0aq1voVrmCumGTPxmZff_Q");
            model_data4.setCount(makeCount());
            model_data4.setImg(R.drawable.tupian4);
            HOME_TW_LIST.add(model_data4);

            DataInfoBean model_data5 = new DataInfoBean();
            model_data5.setTitle("看看央美的【精微素描】有多牛");
            model_data5.setUrl("https://mp.weixin.qq.com/s/BimUxmHNaxd-h-Yo6PKcaQ");
            model_data5.setCount(makeCount());
            model_data5.setImg(R.drawable.tupian5);
            HOME_TW_LIST.add(model_data5);

            DataInfoBean model_data6 = new DataInfoBean();
            model_data6.setTitle("超级生动、形象又简洁的素描");
            model_data6.setUrl("https://mp.weixin.qq.com/s/OyXx78_wFj9j2Eta0yMTTw");
            model_data6.setCount(makeCount());
            model_data6.setImg(R.drawable.tupian6);
            HOME_TW_LIST.add(model_data6);

            DataInfoBean model_data7 = new DataInfoBean();
            model_data7.setTitle("素描静物 | 几个提升画静物素描效率的小妙招，都给我学起来！");
            model_data7.setUrl("https://mp.weixin.qq.com/s/ltYqDAZwKJYLwOrLSR7D5g");
            model_data7.setCount(makeCount());
            model_data7.setImg(R.drawable.tupian1);
            HOME_TW_LIST.add(model_data7);

            DataInfoBean model_data8 = new DataInfoBean();
            model_data8.setTitle("【素描静物进阶练习】各种不同的单体到底应该怎么画 ？");
            model_data8.setUrl("https://mp.weixin.qq.com/s/NRS_1l0PsBCqYKl9Y5VB0Q");
            model_data8.setCount(makeCount());
            model_data8.setImg(R.drawable.tupian2);
            HOME_TW_LIST.add(model_data8);

            DataInfoBean model_data9 = new DataInfoBean();
            model_data9.setTitle("静物素描是基础中的基础 | 分享");
            model_data9.setUrl("https://mp.weixin.qq.com/s/x8tSt3P5plDAfNqFKiVdcg");
            model_data9.setCount(makeCount());
            model_data9.setImg(R.drawable.tupian3);
            HOME_TW_LIST.add(model_data9);

            DataInfoBean model_data10 = new DataInfoBean();
            model_data10.setTitle("素描静物单体素材，收藏起来慢慢临摹吧~");
            model_data10.setUrl("https://mp.weixin.qq.com/s/KJ-4fkdXByI6XsZA98X-bg");
            model_data10.setCount(makeCount());
            model_data10.setImg(R.drawable.tupian4);
            HOME_TW_LIST.add(model_data10);

        }

        return HOME_TW_LIST;
    }

    /**
     * Builds the display text by formatting randomNum's result through %s with a fixed suffix, so
     * a value such as 2700 becomes "2700" followed by that suffix.
     */
    public static String makeCount() {
        // A new random number is drawn on every call; callers that need a stable count must keep
        // the string rather than call this again.
        return String.format("%s 人学习过",randomNum());
    }

    /**
     * Returns a pseudo-random int from 400 to 5000 inclusive.
     */
    public static int randomNum() {
        // Math.random() is in [0,1), so multiplying by 4601 gives [0,4601). The int cast truncates
        // this to 0 to 4600, and adding 400 shifts it to 400 to 5000. For example, 0.5 gives
        // 2300.5, which becomes 2300, then 2700.
        return (int) (Math.random()*4601)+400;
    }

    private static int getImageId() {
        return 0;
    }
}
