/*
 * Every new instance starts with isApp set to 1 and fromApp set to android.
 */
package com.telvivo.copilot.bean;

public class VipBean {
  public int isApp = 1;
  
  public String fromApp = "android";
}
