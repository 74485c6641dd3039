/*
 * Holds the options of a single alarm as fields with plain getters and setters, with alarmId as
 * the field that refers to an alarm. No method enforces relations between fields, such as between
 * isMaxSnoozeLimit and maxSnoozeAmount or between isGradualIncrease and gradualLengthTime; each
 * setter just stores its value.
 */
package com.ralverex.countdowntimer.pojo;

public class AlarmSettingsData {
	/**
	 * id and alarmId both start null, and nothing here checks alarmId against any alarm's id.
	 */
	private Integer id = null;
	private Integer alarmId = null;
	/**
	 * The sound is described by name, path and isAlarmFromMusic together; each has its own setter,
	 * so changing the sound means setting all three.
	 */
	private String alarmSoundName = "";
	private String alarmSoundPath = "";
	private Integer isAlarmFromMusic = 0;
	/**
	 * Starts at 4 rather than 0, so a new instance has a non-zero volume before any setter runs.
	 */
	private Integer alarmVolume = 4;
	private Integer isShakeToDismiss = 0;
	private Integer isPuzzleToDismiss = 0;
	/**
	 * Shake, puzzle and math options each have separate snooze and dismiss flags, all starting at
	 * 0, and nothing here prevents several from being set at once.
	 */
	private Integer isShakeToSnooze = 0;
	private Integer isDisableSnooze = 0;
	private Integer isPuzzleToSnooze = 0;
	private Integer isGradualIncrease = 0;
	private Integer isMaxSnoozeLimit = 0;
	/**
	 * Defaults to 3 regardless of isMaxSnoozeLimit, which starts at 0, so the getter returns 3
	 * even while that flag is 0.
	 */
	private Integer maxSnoozeAmount = 3;
	private Integer isShowSnoozePresets = 0;
	/**
	 * Repeat days are a single string, empty by default; its format is not parsed or checked here.
	 */
	private String repeatDays = "";
	private Integer gradualLengthTime = 0;
	private Integer isVibrating = 0;
	/**
	 * Difficulty is kept as text, empty until set.
	 */
	private String mathDifficultyLevel = "";
	private Integer isMathToSnooze = 0;
	private Integer isMathToDismiss = 0;
	/**
	 * Starts at 1, the third non-zero Integer default besides alarmVolume and maxSnoozeAmount.
	 */
	private Integer noOfCorrectionsMath = 1;
	private Integer isAlarmInSilentMode = 0;
	/**
	 * Behaviour during a call is kept as text, empty by default, rather than as a numbered option.
	 */
	private String inCallAlarmBehaviour = "";
	/**
	 * Unlike the is-prefixed flags, this is a plain integer code defaulting to 0, and its meaning
	 * is not defined here.
	 */
	private Integer alarmSoundType = 0;

	public void setId(Integer id) {
		this.id = id;
	}
	
	public Integer getId() {
		return this.id;
	}
	
	public void setAlarmId(Integer alarmId) {
		this.alarmId = alarmId;
	}
	
	public Integer getAlarmId() {
		return this.alarmId;
	}
	
	public void setAlarmSoundName(String alarmSoundName) {
		this.alarmSoundName = alarmSoundName;
	}
	
	public String getAlarmSoundName() {
		return this.alarmSoundName;
	}
	
	public void setAlarmSoundPath(String alarmSoundPath) {
		this.alarmSoundPath = alarmSoundPath;
	}
	
	public String getAlarmSoundPath() {
		return this.alarmSoundPath;
	}
	
	public void setIsAlarmFromMusic(Integer isAlarmFromMusic) {
		this.isAlarmFromMusic = isAlarmFromMusic;
	}
	
	public Integer getIsAlarmFromMusic() {
		return this.isAlarmFromMusic;
	}
	
	public void setAlarmVolume(Integer alarmVolume) {
		this.alarmVolume = alarmVolume;
	}
	
	public Integer getAlarmVolume() {
		return this.alarmVolume;
	}
	
    public void setIsShakeToDismiss(Integer isShakeToDismiss) {
		this.isShakeToDismiss = isShakeToDismiss;
	}
	
	public Integer getIsShakeToDismiss() {
		return this.isShakeToDismiss;
	}
	
	public void setIsPuzzleToDismiss(Integer isPuzzleToDismiss) {
		this.isPuzzleToDismiss = isPuzzleToDismiss;
	}
	
	public Integer getIsPuzzleToDismiss() {
		return this.isPuzzleToDismiss;
	}
	
	public void setIsShakeToSnooze(Integer isShakeToSnooze) {
		this.isShakeToSnooze = isShakeToSnooze;
	}
	
	public Integer getIsShakeToSnooze() {
		return this.isShakeToSnooze;
	}
	

	public void setIsPuzzleToSnooze(Integer isPuzzleToSnooze) {
		this.isPuzzleToSnooze = isPuzzleToSnooze;
	}
	
	public Integer getIsPuzzleToSnooze() {
		return this.isPuzzleToSnooze;
	}
	
	public void setIsMaxSnoozeLimit(Integer isMaxSnoozeLimit) {
		this.isMaxSnoozeLimit = isMaxSnoozeLimit;
	}
	
	public Integer getIsMaxSnoozeLimit() {
		return this.isMaxSnoozeLimit;
	}
	
	public void setMaxSnoozeAmount(Integer maxSnoozeAmount) {
		this.maxSnoozeAmount = maxSnoozeAmount;
	}
	
	public Integer getMaxSnoozeAmount() {
		return this.maxSnoozeAmount;
	}
	
	public void setIsShowSnoozePresets(Integer isShowSnoozePresets) {
		this.isShowSnoozePresets = isShowSnoozePresets;
	}
	
	public Integer getIsShowSnoozePresets() {
		return this.isShowSnoozePresets;
	}
	
	public void setRepeatDays(String repeatDays) {
		this.repeatDays = repeatDays;
	}
	
	public String getRepeatDays() {
		return this.repeatDays;
	}
		public void setIsDisableSnooze(Integer isDisableSnooze) {
		this.isDisableSnooze = isDisableSnooze;
	}
	
	public Integer getIsDisableSnooze() {
		return this.isDisableSnooze;
	}
	
	public void setGradualLengthTime(Integer gradualLengthTime) {
		this.gradualLengthTime = gradualLengthTime;
	}
	
	public Integer getGradualLengthTime() {
		return this.gradualLengthTime;
	}
	
	public void setIsGradualIncrease(Integer isGradualIncrease) {
		this.isGradualIncrease = isGradualIncrease;
	}
	
	public Integer getIsGradualIncrease() {
		return this.isGradualIncrease;
	}
	
	public void setIsVibrating(Integer isVibrating) {
		this.isVibrating = isVibrating;
	}
	
	public Integer getIsVibrating() {
		return this.isVibrating;
	}
	
	public void setMathDifficultyLevel(String mathDifficultyLevel) {
		this.mathDifficultyLevel = mathDifficultyLevel;
	}
	
	public String getMathDifficultyLevel() {
		return this.mathDifficultyLevel;
	}
	
	public void setIsMathToSnooze(Integer isMathToSnooze) {
		this.isMathToSnooze = isMathToSnooze;
	}
	
	public Integer getIsMathToSnooze() {
		return this.isMathToSnooze;
	}
	
	public void setIsMathToDismiss(Integer isMathToDismiss) {
		this.isMathToDismiss = isMathToDismiss;
	}
	
	public Integer getIsMathToDismiss() {
		return this.isMathToDismiss;
	}
	public void setIsAlarmInSilentMode(Integer isAlarmInSilentMode) {
		this.isAlarmInSilentMode = isAlarmInSilentMode;
	}
	
	public Integer getIsAlarmInSilentMode() {
		return this.isAlarmInSilentMode;
	}
	public void setInCallAlarmBehaviour(String inCallAlarmBehaviour) {
		this.inCallAlarmBehaviour = inCallAlarmBehaviour;
	}
	
	public String getInCallAlarmBehaviour() {
		return this.inCallAlarmBehaviour;
	}
	public void setNoOfCorrectionsMath(Integer noOfCorrectionsMath) {
		this.noOfCorrectionsMath = noOfCorrectionsMath;
	}
	public Integer getNoOfCorrectionsMath(){
		return this.noOfCorrectionsMath;
	}
	public void setAlarmSoundType(Integer alarmSoundType){
		this.alarmSoundType = alarmSoundType;
	}
	public Integer getAlarmSoundType(){
		return this.alarmSoundType;
	}
	
}
