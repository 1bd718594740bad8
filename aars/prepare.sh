#!/bin/bash
# Unzips each AAR copied to target/aar, runs Debian's aapt over the app's resources and the AARs'
# (R for every package, target/resources.ap_) and writes Robolectric's test_config.properties.
set -euo pipefail
ROOT=$(cd "$1" && pwd)
T=$ROOT/target
cd "$T/aar"
RES_ARGS=()
PKGS="com.dordevio.android.lib:com.zaltabex.moduledev"
for aar in *.aar; do
  name=${aar%.aar}
  if [ ! -f "$name/classes.jar" ] || [ "$aar" -nt "$name/classes.jar" ]; then
    rm -rf "$name"; mkdir -p "$name"
    unzip -q -o "$aar" -d "$name"
    [ -f "$name/classes.jar" ] || (cd "$name" && mkdir -p e && jar cf classes.jar -C e . && rmdir e)
  fi
  [ "$name" = monitor ] && continue
  if [ -d "$name/res" ] && [ -n "$(ls -A "$name/res")" ]; then
    RES_ARGS+=(-S "$T/aar/$name/res")
    pkg=$(grep -o 'package="[^"]*"' "$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    PKGS="$PKGS:$pkg"
  fi
done
GEN=$T/generated-sources/r
NEW=$T/generated-sources/r.new
rm -rf "$NEW"; mkdir -p "$NEW"
aapt package -f -m --auto-add-overlay \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
  -A "$ROOT/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$NEW" -F "$T/resources.ap_" --extra-packages "$PKGS"
rm -rf "$GEN"; mv "$NEW" "$GEN"
CFG=$T/test-config/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<CONF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.pelnotra.sumiao
CONF
