#!/bin/sh
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR into target/aar/.
# Usage: android-res.sh BASEDIR BUILD_DIR FRAMEWORK_RES_APK "EXCLUDED SOURCES"
# 1. each AAR's classes.jar -> target/classes, so javac, kotlinc and surefire all see the classes;
# 2. aapt v1 -> R.java for the app, its modules and every AAR package, and target/resources.ap_ for Robolectric;
# 3. test_config.properties, where Robolectric looks for the manifest and that apk;
# 4. target/staged-src: src/main/java without the sources the pom still excludes.
set -eu
cd "$1"; T=$2
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; PKGS="com.prisavan.module_interaction:com.prisavan.module_service:com.cydetro.android.scaffold"
for aar in $T/aar/*.aar; do
  d=${aar%.aar}; rm -rf $d; unzip -qo $aar -d $d
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $T/classes; fi
  for j in $d/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi; done
  if [ -d $d/res ]; then
    # aapt v1 (API 29 framework) fixes: <id name/> shorthand (T1), android:* attrs redeclared with a format (T2),
    # values-v31 of API-31 attrs (T3), forward @id refs in layouts (T4), android:lStar kept as a local attr (T5).
    find $d/res -path '*/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
      -e 's#<attr \(name="android:[^"]*"\) format="[^"]*"#<attr \1#g' -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
    rm -rf $d/res/values-v31
    find $d/res -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    S="$S -S $d/res"
  fi
  if [ -s $d/R.txt ]; then PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n 1)"; fi
done
A=""; if [ -d src/main/assets ]; then A="-A src/main/assets"; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  --extra-packages "$PKGS" -I "$3" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.prisavan.ufit
EOT
rm -rf $T/staged-src; cp -r src/main/java $T/staged-src
for f in $4; do rm -f "$T/staged-src/$f"; done
