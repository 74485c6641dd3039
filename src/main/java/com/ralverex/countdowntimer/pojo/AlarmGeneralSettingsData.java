/*
 * Carries app-wide settings as one record of fields with matching getters and setters, none of
 * which validate, convert or cross-check values. String fields start as empty strings and the
 * Integer fields start at 0, so a fresh instance returns null only from id until a caller passes
 * null to a setter.
 */
package com.ralverex.countdowntimer.pojo;

public class AlarmGeneralSettingsData {
	/**
	 * Null means no id has been assigned yet; because every field is a boxed type, each setter
	 * also accepts null.
	 */
	private Integer id = null;
	private String backgroundTheme = "";
	/**
	 * Like the other is-prefixed fields, this is stored as an Integer rather than a boolean, so
	 * callers compare against numbers, and a null set here would throw NullPointerException if
	 * unboxed to int.
	 */
	private Integer is24hourFormat = 0;
	/**
	 * brightnessLevel and homeBrightnessLevel are separate fields with no link between them;
	 * setting one leaves the other at its own value.
	 */
	private Integer brightnessLevel = 0;
	private Integer isButtonSounds = 0;
	/**
	 * Sound settings come in name, path and is-from-music triples, one for quick nap and one for
	 * count down; the three values are set independently, so a caller changing a sound must update
	 * all three to keep them consistent.
	 */
	private String quickNapAlarmSoundName = "";
	private String quickNapAlarmSoundPath = "";
	private Integer isQuickNapAlarmSoundFromMusic = 0;
	private String countDownAlarmSoundName = "";
	private String countDownAlarmSoundPath = "";
	private Integer isCountDownAlarmSoundFromMusic = 0;
	private Integer isDoubleTapFlashLight = 0;
	private Integer isNightMode = 0;
	private Integer homeBrightnessLevel = 0;
	private Integer isVacationModeOn = 0;
	/**
	 * Held as free text rather than a number, so the allowed sensitivity values are defined
	 * wherever this is read or written.
	 */
	private String shakeSensitivity = "";
	private Integer isNightModeScreen = 0;
	/**
	 * Stays an empty string until set, so a check for no selection must test for empty rather than
	 * null.
	 */
	private String selectedNewsSource = "";
	private Integer isWeatherOn = 0;
	/**
	 * Stored as an opaque string beside isWeatherOn; nothing here parses it or ties it to that
	 * flag.
	 */
	private String weatherParam = "";

	public void setId(Integer id){
		this.id = id;
	}
	public Integer getId(){
		return this.id;
	}
	
	public void setBackgroundTheme(String backgroundTheme){
		this.backgroundTheme = backgroundTheme;
	}
	public String getBackgroundTheme(){
		return this.backgroundTheme;
	}
	
	public void setIs24hourFormat(Integer is24hourFormat){
		this.is24hourFormat = is24hourFormat;
	}
	public Integer getIs24hourFormat(){
		return this.is24hourFormat;
	}
	
	
	public void setBrightnessLevel(Integer brightnessLevel){
		this.brightnessLevel = brightnessLevel;
	}
	public Integer getBrightnessLevel(){
		return this.brightnessLevel;
	}
	
	
	public void setIsButtonSounds(Integer isButtonSounds){
		this.isButtonSounds = isButtonSounds;
	}
	public Integer getIsButtonSounds(){
		return this.isButtonSounds;
	}
	
	
	public void setQuickNapAlarmSoundName(String quickNapAlarmSoundName){
		this.quickNapAlarmSoundName = quickNapAlarmSoundName;
	}
	public String getQuickNapAlarmSoundName(){
		return this.quickNapAlarmSoundName;
	}
	
	
	public void setQuickNapAlarmSoundPath(String quickNapAlarmSoundPath){
		this.quickNapAlarmSoundPath = quickNapAlarmSoundPath;
	}
	public String getQuickNapAlarmSoundPath(){
		return this.quickNapAlarmSoundPath;
	}
	
	
	public void setIsQuickNapAlarmSoundFromMusic(Integer isQuickNapAlarmSoundFromMusic){
		this.isQuickNapAlarmSoundFromMusic = isQuickNapAlarmSoundFromMusic;
	}
	public Integer getIsQuickNapAlarmSoundFromMusic(){
		return this.isQuickNapAlarmSoundFromMusic;
	}
	
	public void setCountDownAlarmSoundName(String countDownAlarmSoundName){
		this.countDownAlarmSoundName = countDownAlarmSoundName;
	}
	public String getCountDownAlarmSoundName(){
		return this.countDownAlarmSoundName;
	}
	
	
	public void setCountDownAlarmSoundPath(String countDownAlarmSoundPath){
		this.countDownAlarmSoundPath = countDownAlarmSoundPath;
	}
	public String getCountDownAlarmSoundPath(){
		return this.countDownAlarmSoundPath;
	}
	
	
	public void setIsCountDownAlarmSoundFromMusic(Integer isCountDownAlarmSoundFromMusic){
		this.isCountDownAlarmSoundFromMusic = isCountDownAlarmSoundFromMusic;
	}
	public Integer getIsCountDownAlarmSoundFromMusic(){
		return this.isCountDownAlarmSoundFromMusic;
	}
	
	
	public void setIsDoubleTapFlashLight(Integer isDoubleTapFlashLight){
		this.isDoubleTapFlashLight = isDoubleTapFlashLight;
	}
	public Integer getIsDoubleTapFlashLight(){
		return this.isDoubleTapFlashLight;
	}
	
	
	public void setIsNightMode(Integer isNightMode){
		this.isNightMode = isNightMode;
	}
	public Integer getIsNightMode(){
		return this.isNightMode;
	}
	
	
	public void setHomeBrightnessLevel(Integer homeBrightnessLevel){
		this.homeBrightnessLevel = homeBrightnessLevel;
	}
	public Integer getHomeBrightnessLevel(){
		return this.homeBrightnessLevel;
	}
	
	
	public void setIsVacationModeOn(Integer isVacationModeOn){
		this.isVacationModeOn = isVacationModeOn;
	}
	public Integer getIsVacationModeOn(){
		return this.isVacationModeOn;
	}
	
	
	public void setShakeSensitivity(String shakeSensitivity){
		this.shakeSensitivity = shakeSensitivity;
	}
	public String getShakeSensitivity(){
		return this.shakeSensitivity;
	}
	
	
	public void setIsNightModeScreen(Integer isNightModeScreen){
		this.isNightModeScreen = isNightModeScreen;
	}
	public Integer getIsNightModeScreen(){
		return this.isNightModeScreen;
	}
	
	
	public void setSelectedNewsSource(String selectedNewsSource){
		this.selectedNewsSource = selectedNewsSource;
	}
	public String getSelectedNewsSource(){
		return this.selectedNewsSource;
	}
	
	
	public void setIsWeatherOn(Integer isWeatherOn){
		this.isWeatherOn = isWeatherOn;
	}
	public Integer getIsWeatherOn(){
		return this.isWeatherOn;
	}
	
	
	public void setWeatherParam(String weatherParam){
		this.weatherParam = weatherParam;
	}
	public String getWeatherParam(){
		return this.weatherParam;
	}
	
	
	
}
