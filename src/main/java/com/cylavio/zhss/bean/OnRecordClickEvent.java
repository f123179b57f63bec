/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.cylavio.zhss.bean;

public class OnRecordClickEvent {
}
