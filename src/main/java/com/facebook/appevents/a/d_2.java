package com.facebook.appevents.a;

import com.facebook.appevents.UserDataStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One matching rule: event name b, keyword list c and value regex d. The static list a holds the
 * current rule set.
 */
final class d_2 {
    private static List<d_2> a = new ArrayList<>();
    private String b;
    private List<String> c;
    private String d;

    private d_2(String eventName, List<String> keywords, String pattern) {
        this.b = eventName;
        this.c = keywords;
        this.d = pattern;
    }

    /**
     * Returns a copy so callers can iterate while rules are being reloaded.
     */
    static List<d_2> c() {
        return new ArrayList<>(a);
    }

    /**
     * Removes stored hashed user data whose key no longer names a loaded rule.
     */
    private static void e() {
        Map<String, String> hashedUserData = UserDataStore.getInternalHashedUserData();
        if (hashedUserData.isEmpty()) {
            return;
        }
        Set<String> ruleSet = new HashSet<>();
        for (d_2 rule : a) {
            ruleSet.add(rule.b());
        }
        final List<String> ruleNames = new ArrayList<>();
        for (String name : hashedUserData.keySet()) {
            if (!ruleSet.contains(name)) {
                ruleNames.add(name);
            }
        }
        if (!ruleNames.isEmpty()) {
            UserDataStore.removeRules(ruleNames);
        }
    }

    List<String> a() {
        return new ArrayList<>(c);
    }

    String b() {
        return b;
    }

    String d() {
        return d;
    }

    /* 解析并加载规则 */
    static void a(String jsonRuleString) {
        try {
            // Old rules are cleared first, so invalid JSON leaves no rules at all and skips the
            // cleanup in e().
            a.clear();
            JSONObject jsonObject = new JSONObject(jsonRuleString);
            a(jsonObject);

            e();
        } catch (JSONException e) {
        }
    }

    /**
     * Expected shape is {"event": {"k": "kw1,kw2", "v": "regex"}}. Entries that are not objects,
     * or lack a non-empty k and v, are skipped. A JSON error stops parsing but keeps the rules
     * already added.
     */
    private static void a(JSONObject jsonObject) {
        try {
            Iterator<String> eventNameIt = jsonObject.keys();

            while (eventNameIt.hasNext()) {
                String eventName = eventNameIt.next();
                Object rule = jsonObject.get(eventName);
                if (!(rule instanceof JSONObject)) {
                    continue;
                }
                JSONObject ruleObject = jsonObject.getJSONObject(eventName);
                if (!ruleObject.has("k")
                        || !ruleObject.has("v")
                        || ruleObject.getString("k").isEmpty()
                        || ruleObject.getString("v").isEmpty()) {
                    continue;
                }
                a.add(
                        new d_2(
                                eventName,
                                Arrays.asList(ruleObject.getString("k").split(",")),
                                ruleObject.getString("v")));
            }
        } catch (JSONException e) {

        }
    }
}
