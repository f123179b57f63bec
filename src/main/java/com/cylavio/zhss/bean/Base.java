/*
 * Empty base type that adds no fields and only passes the Serializable marker on to subclasses.
 */
package com.cylavio.zhss.bean;

import java.io.Serializable;

public class Base implements Serializable {

}
