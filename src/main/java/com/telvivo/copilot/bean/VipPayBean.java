/*
 * Starts payType, vipType, vipPriceBeanId and realityPricie at -1, and couponId and points at 0.
 */
package com.telvivo.copilot.bean;

public class VipPayBean {
  public int payType = -1;
  
  public String realityPricie = "-1";
  
  public int vipPriceBeanId = -1;
  
  public int couponId = 0;
  
  public int vipType = -1;
  
  public int points = 0;
}
