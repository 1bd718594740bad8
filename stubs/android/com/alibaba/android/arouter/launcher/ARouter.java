// Stand-in for com.alibaba:arouter-api (ARouter). The real runtime finds routes in generated
// classes by scanning dex files, which a JVM host has none of. Here the route table is built from
// the manifest's activities: @Route has CLASS retention (reflection cannot see it), so each
// activity's class file is read and the path of its @Route (RuntimeInvisibleAnnotations) taken.
package com.alibaba.android.arouter.launcher;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.Postcard;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private Map<String, String> mRoutes;

    /**
     * This stub returns the instance without any init call, unlike the library, whose getInstance
     * throws until ARouter.init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    /**
     * This stub accepts any path, even empty or null, where the library's build throws on an empty
     * path.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Class name of the manifest activity routed to path, or null. */
    public synchronized String findActivity(Context context, String path) {
        if (mRoutes == null) {
            mRoutes = new HashMap<>();
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                    InputStream in = ARouter.class.getClassLoader().getResourceAsStream(info.name.replace('.', '/') + ".class");
                    if (in == null) continue;
                    try (in) {
                        String route = routeOf(in.readAllBytes());
                        if (route != null) mRoutes.put(route, info.name);
                    }
                }
            } catch (PackageManager.NameNotFoundException | IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return mRoutes.get(path);
    }

    /** The path of the class file's @Route, or null. */
    private static String routeOf(byte[] classFile) throws IOException {
        DataInputStream d = new DataInputStream(new ByteArrayInputStream(classFile));
        d.skipBytes(8);
        int count = d.readUnsignedShort();
        String[] utf8 = new String[count];
        for (int i = 1; i < count; i++) {
            int tag = d.readUnsignedByte();
            if (tag == 1) utf8[i] = d.readUTF();
            else if (tag == 5 || tag == 6) { d.skipBytes(8); i++; }
            else if (tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20) d.skipBytes(2);
            else if (tag == 15) d.skipBytes(3);
            else d.skipBytes(4);
        }
        d.skipBytes(6);
        d.skipBytes(2 * d.readUnsignedShort());
        for (int part = 0; part < 2; part++) { // fields, then methods
            for (int n = d.readUnsignedShort(); n > 0; n--) {
                d.skipBytes(6);
                for (int a = d.readUnsignedShort(); a > 0; a--) {
                    d.skipBytes(2);
                    d.skipBytes(d.readInt());
                }
            }
        }
        for (int a = d.readUnsignedShort(); a > 0; a--) {
            String name = utf8[d.readUnsignedShort()];
            int length = d.readInt();
            if (!"RuntimeInvisibleAnnotations".equals(name)) {
                d.skipBytes(length);
                continue;
            }
            for (int n = d.readUnsignedShort(); n > 0; n--) {
                boolean route = ROUTE.equals(utf8[d.readUnsignedShort()]);
                for (int p = d.readUnsignedShort(); p > 0; p--) {
                    String element = utf8[d.readUnsignedShort()];
                    if (route && "path".equals(element)) {
                        d.skipBytes(1);
                        return utf8[d.readUnsignedShort()];
                    }
                    skipValue(d);
                }
            }
        }
        return null;
    }

    private static void skipValue(DataInputStream d) throws IOException {
        int tag = d.readUnsignedByte();
        if (tag == 'e') {
            d.skipBytes(4);
        } else if (tag == '@') {
            d.skipBytes(2);
            for (int p = d.readUnsignedShort(); p > 0; p--) {
                d.skipBytes(2);
                skipValue(d);
            }
        } else if (tag == '[') {
            for (int n = d.readUnsignedShort(); n > 0; n--) skipValue(d);
        } else {
            d.skipBytes(2);
        }
    }
}
