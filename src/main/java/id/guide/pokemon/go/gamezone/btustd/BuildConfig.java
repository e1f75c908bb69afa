package id.guide.pokemon.go.gamezone.btustd;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
