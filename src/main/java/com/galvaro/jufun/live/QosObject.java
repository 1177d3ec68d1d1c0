/*
 * Plain data holder with two int fields and CPU usage kept as text.
 */
package com.galvaro.jufun.live;

public class QosObject {


    public int vss;
    public int pss;
    public String cpuUsage;
}
