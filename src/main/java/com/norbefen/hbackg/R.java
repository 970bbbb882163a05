package com.norbefen.hbackg;

/**
 * Resource ids.
 */
public final class R {

  private R() { }

  public static final class bool {
    private bool() { }

    public static final int enable_system_alarm_service_default = 2131034114;

    public static final int enable_system_foreground_service_default = 2131034115;

    public static final int enable_system_job_service_default = 2131034116;

    public static final int workmanager_test_configuration = 2131034118;
  }

  public static final class color {
    private color() { }

    public static final int background = 2131099678;

    public static final int surface = 2131100306;

    public static final int onPrimary = 2131100283;

    public static final int onSecondary = 2131100284;

    public static final int textButtonColor = 2131100313;

    public static final int onShadow = 2131100285;

    public static final int gold = 2131099756;

    public static final int ap_transparent = 2131099677;

  }

  public static final class dimen {
    private dimen() { }

    public static final int fab_margin = 2131165330;
  }

  public static final class drawable {
    private drawable() { }

    public static final int ic_activity_shoe_print = 2131230886;
  }

  public static final class raw {
    private raw() { }

    public static final int no_notice = 2131886083;
  }

  public static final class string {
    private string() { }

    public static final int app_name = 2131951649;

    public static final int pedometer_stopped = 2131951861;

    public static final int androidx_startup = 2131951647;

    public static final int needs_permission = 2131951837;
  }

  public static final class style {
    private style() { }

    public static final int SingleActivityStyle = 2132017552;
  }

  public static final class xml {
    private xml() { }

    public static final int network_security_config = 2132148228;
  }
}
