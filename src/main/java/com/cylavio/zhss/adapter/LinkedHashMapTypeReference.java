/*
 * fastjson type token for a string-to-string LinkedHashMap, which keeps JSON key order. The owner
 * is only stored.
 */
package com.cylavio.zhss.adapter;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

class LinkedHashMapTypeReference extends TypeReference<LinkedHashMap<String, String>> {
    final StatisticsCallback owner;

    LinkedHashMapTypeReference(StatisticsCallback owner) {
        this.owner = owner;
    }
}
