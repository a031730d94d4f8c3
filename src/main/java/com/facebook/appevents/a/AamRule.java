/*
 * Parses the raw JSON rule string into a static list of rules, each pairing an event name with
 * comma-split keywords and a value regex. updateRules refills the list, then asks UserDataStore to
 * drop stored entries whose names no longer have a rule. getRules and getKeywords return copies,
 * so a list a caller holds does not change when the rules are later replaced.
 */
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
 * One matching rule: an event name, its keywords and a value regex. The static list rules holds
 * the current rule set.
 */
final class AamRule {
    /**
     * The one list shared by all callers; updateRules clears and refills this same instance.
     */
    private static List<AamRule> rules = new ArrayList<>();
    private String eventName;
    private List<String> keywords;
    private String valueRegex;

    private AamRule(String eventName, List<String> keywords, String pattern) {
        this.eventName = eventName;
        this.keywords = keywords;
        this.valueRegex = pattern;
    }

    static List<AamRule> getRules() {
        return new ArrayList<>(rules);
    }

    /**
     * Removes stored hashed-user-data keys that no loaded rule names. Example: with stored keys
     * email and phone and only an email rule, phone is removed. Does nothing when no hashed data
     * is stored.
     */
    private static void removeUnusedRules() {
        Map<String, String> hashedUserData = UserDataStore.getInternalHashedUserData();
        if (hashedUserData.isEmpty()) {
            return;
        }
        Set<String> ruleSet = new HashSet<>();
        for (AamRule rule : rules) {
            ruleSet.add(rule.getEventName());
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

    List<String> getKeywords() {
        return new ArrayList<>(keywords);
    }

    String getEventName() {
        return eventName;
    }

    String getValueRegex() {
        return valueRegex;
    }

    /* 解析并加载规则 */
    static void updateRules(String jsonRuleString) {
        try {
            // Old rules are cleared first, so invalid JSON leaves no rules at all and skips the
            // cleanup in removeUnusedRules().
            rules.clear();
            JSONObject jsonObject = new JSONObject(jsonRuleString);
            constructRules(jsonObject);

            removeUnusedRules();
        } catch (JSONException e) {
        }
    }

    /**
     * Each top-level key is an event name whose value must be an object with non-empty k
     * (comma-separated keywords) and v (value regex); other entries are skipped. Example: {email:
     * {k: email,mail, v: .+@.+}} yields event email with keywords [email, mail].
     */
    private static void constructRules(JSONObject jsonObject) {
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
                rules.add(
                        new AamRule(
                                eventName,
                                Arrays.asList(ruleObject.getString("k").split(",")),
                                ruleObject.getString("v")));
            }
        } catch (JSONException e) {

        }
    }
}
