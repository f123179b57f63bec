/*
 * Subclassing gives fastjson the full generic type LinkedHashMap<String, String> through the
 * superclass signature, which a plain class literal cannot carry.
 */
package com.cylavio.zhss.adapter;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

class StatisticalMapTypeReference extends TypeReference<LinkedHashMap<String, String>> {
        final StatisticalCallback owner;

        StatisticalMapTypeReference(final StatisticalCallback owner) {
            this.owner = owner;
        }
    }
