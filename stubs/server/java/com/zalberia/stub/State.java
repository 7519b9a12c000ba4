package com.zalberia.stub;

/*
 * State of the shop platform's backend stand-in (tests and the start command): one JSON tree loaded from
 * stubs/server/seed.json (or the file named by -Dstub.seed), with one array per collection (accounts,
 * shops, goods, orders, ...). Endpoints read and change it under the server's lock. In the seed, a text
 * value "@-1d 14:30" (now minus one day, at 14:30 local time), "@+365d", "@-3h" or "@now" becomes epoch
 * milliseconds when loaded, so dated records stay recent.
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class State {

    private static final Pattern TIME = Pattern.compile("@(now|([+-]\\d+)([dhm]))( (\\d{1,2}):(\\d{2}))?");

    JSONObject root = new JSONObject();
    private int nextId;

    void load() {
        File seed = seedFile();
        try (InputStream in = new FileInputStream(seed)) {
            String text = new String(StubServer.readAll(in), StandardCharsets.UTF_8);
            root = JSON.parseObject(text, Feature.OrderedField);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed " + seed.getAbsolutePath() + ": " + e, e);
        }
        convertTimes(root);
        nextId = 1;
    }

    private static File seedFile() {
        String named = System.getProperty("stub.seed");
        if (named != null) return new File(named);
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/server/seed.json");
            if (f.isFile()) return f;
            dir = dir.getParentFile();
        }
        return new File("stubs/server/seed.json");
    }

    private static void convertTimes(Object node) {
        if (node instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
                Long t = time(e.getValue());
                if (t != null) e.setValue(t);
                else convertTimes(e.getValue());
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.size(); i++) {
                Long t = time(array.get(i));
                if (t != null) array.set(i, t);
                else convertTimes(array.get(i));
            }
        }
    }

    private static Long time(Object value) {
        if (!(value instanceof String)) return null;
        Matcher m = TIME.matcher((String) value);
        if (!m.matches()) return null;
        Calendar c = Calendar.getInstance();
        if (m.group(2) != null) {
            int n = Integer.parseInt(m.group(2));
            c.add("d".equals(m.group(3)) ? Calendar.DAY_OF_MONTH : "h".equals(m.group(3)) ? Calendar.HOUR_OF_DAY : Calendar.MINUTE, n);
        }
        if (m.group(4) != null) {
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(5)));
            c.set(Calendar.MINUTE, Integer.parseInt(m.group(6)));
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return c.getTimeInMillis();
    }

    /** The named collection; created empty if the seed has none. */
    JSONArray list(String collection) {
        JSONArray array = root.getJSONArray(collection);
        if (array == null) {
            array = new JSONArray();
            root.put(collection, array);
        }
        return array;
    }

    /** First item whose key equals value (compared as text), or null. */
    JSONObject find(String collection, String key, Object value) {
        if (value == null) return null;
        for (Object o : list(collection)) {
            JSONObject item = (JSONObject) o;
            if (item.get(key) != null && String.valueOf(item.get(key)).equals(String.valueOf(value))) return item;
        }
        return null;
    }

    List<JSONObject> where(String collection, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(collection)) {
            if (test.test((JSONObject) o)) out.add((JSONObject) o);
        }
        return out;
    }

    /** A new id such as "CARD-1714550000000-3", unique within this JVM run. */
    String newId(String prefix) {
        return prefix + "-" + System.currentTimeMillis() + "-" + (nextId++);
    }
}
