/*
 * Empty serializable base type for model beans.
 */
package com.galvaro.jufun.common.bean;

import java.io.Serializable;

public class BaseModel implements Serializable {

}
