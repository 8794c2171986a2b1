#!/bin/bash
# Build step for an Android app built by Maven without the Android SDK.
#  1. unpack each AAR that maven-dependency-plugin copied (target/aar-files/{main,test})
#  2. put its classes.jar (and libs/*.jar) into target/classes or target/test-classes
#  3. run Debian's aapt (v1) over src/main/res + every AAR's res: R.java for the app package and
#     every AAR package, and target/resources.ap_ (binary resources for Robolectric)
#  4. write com/android/tools/test_config.properties for Robolectric
# usage: android-prep.sh <basedir> <framework apk/jar to link against> <app package>
set -euo pipefail
BASE=$1; FW=$2; APP_PKG=$3; OUT=$BASE/target
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt" >&2; exit 1; }
unpack() {  # <dir of .aar files> <aar dir> <classes dir>
  local src=$1 dst=$2 cls=$3 f n
  mkdir -p "$dst" "$cls"
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    if [ ! -d "$dst/$n" ]; then
      mkdir -p "$dst/$n"; (cd "$dst/$n" && jar xf "$f")
    fi
    for j in "$dst/$n/classes.jar" "$dst/$n"/libs/*.jar; do
      [ -f "$j" ] && (cd "$cls" && jar xf "$j")
    done
  done
  rm -rf "$cls/META-INF/MANIFEST.MF"
}
unpack "$OUT/aar-files/main" "$OUT/aars" "$OUT/classes"
unpack "$OUT/aar-files/test" "$OUT/test-aars" "$OUT/test-classes"

RESCOPY=$OUT/aar-res; GEN=$OUT/generated-sources/r
rm -rf "$RESCOPY" "$GEN"; mkdir -p "$RESCOPY" "$GEN"
S=(); PK=()
for d in "$OUT/aars"/*/; do
  n=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    pk=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
    [ -n "$pk" ] && PK+=("$pk")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RESCOPY/$n"
    # aapt v1 rejects a declare-styleable that gives a format to an android: attribute
    grep -rl --include='*.xml' '<attr format="[^"]*" name="android:' "$RESCOPY/$n" | xargs -r sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' || true
    # aapt v1 resolves @id/x only after x is declared; @+id/x declares it where needed
    grep -rl --include='*.xml' '"@id/' "$RESCOPY/$n" | xargs -r sed -i 's#"@id/#"@+id/#g' || true
    # aapt v1 knows no <id name=".."/> shorthand (aapt2 does)
    grep -rl --include='*.xml' '<id name=' "$RESCOPY/$n" | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' || true
    S+=(-S "$RESCOPY/$n")
  fi
done
PKS=$(printf '%s\n' "${PK[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
mkdir -p "$BASE/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$GEN" -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${S[@]}" -A "$BASE/src/main/assets" \
  -I "$FW" --extra-packages "$PKS" -F "$OUT/resources.ap_"
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
P
echo "android-prep: $(find "$GEN" -name R.java | wc -l) R.java, $((${#S[@]}/2)) AAR res dirs, $(ls "$OUT/aars" | wc -l) AARs"
