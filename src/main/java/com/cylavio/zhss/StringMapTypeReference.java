/*
 * Subclass that captures the generic type LinkedHashMap<String, String>, so fastjson can parse a
 * JSON object into an insertion-ordered string map.
 */
package com.cylavio.zhss;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

class StringMapTypeReference extends TypeReference<LinkedHashMap<String, String>> {
  final DetailDataCallback owner;
  StringMapTypeReference(DetailDataCallback owner) {
    this.owner = owner;
  }
}
