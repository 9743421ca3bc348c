package com.solrolix.bean;

/**
 * Version check answer (act=index&op=apk_version); SplashActivity reads the JSON itself.
 */
public class StepOneBean {
}
