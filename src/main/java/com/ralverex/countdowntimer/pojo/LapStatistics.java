/*
 * Holds four lap figures as strings; values arrive already as text, and nothing here computes,
 * parses or compares them.
 */
package com.ralverex.countdowntimer.pojo;

public class LapStatistics {
	
  /**
   * No defaults: each field is null until its setter runs.
   */
  private String fastest;
  private String lowest;
  private String average;
  private String lapCount;
  
  public void setFastest(String fastest){
	  this.fastest = fastest;
  }
  public String getFastest(){
	  return this.fastest;
  }
  
  public void setLowest(String lowest){
	  this.lowest = lowest;
  }
  public String getLowest(){
	  return this.lowest;
  }
  
  public void setAverage(String average){
	  this.average = average;
  }
  public String getAverage(){
	  return this.average;
  }
  
  public void setLapCount(String lapCount){
	  this.lapCount = lapCount;
  }
  public String getLapCount(){
	  return this.lapCount;
  }
}
