#!/usr/bin/env bash
# Unpacks the AARs Maven resolved, extracts their classes to target/aar-classes/main
# (target/aar-classes/test for test-only AARs), runs aapt v1 over app + AAR resources:
# R.java for the app and every library package, plus a compiled resource apk for Robolectric.
set -euo pipefail
T=${1:-target}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=${APP_PKG:-com.veldedor.merchant}
mkdir -p "$T/aar/x" "$T/generated-sources/r" "$T/aar-classes/main" "$T/aar-classes/test"

unpack() {  # $1 = .aar path ; prints dir
  local d="$T/aar/x/$(basename "$1" .aar)"
  if [ ! -f "$d/.done" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"; touch "$d/.done"; fi
  echo "$d"
}
classes_into() {  # $1 = aar dir, $2 = destination
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}

IFS=: read -r -a MAIN <<< "$(cat "$T/aar/main.classpath")"
IFS=: read -r -a ALL  <<< "$(cat "$T/aar/test.classpath")"
res_args=(); pkgs=(com.veldedor.core com.veldedor.presentation)  # the code reads these R classes too
for aar in "${MAIN[@]}"; do
  [ -n "$aar" ] || continue
  d=$(unpack "$aar")
  classes_into "$d" "$T/aar-classes/main"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
for aar in "${ALL[@]}"; do   # test-only AARs (e.g. androidx.test:monitor from Robolectric)
  [ -n "$aar" ] || continue
  case ":$(IFS=:; echo "${MAIN[*]}"):" in *":$aar:"*) continue;; esac
  classes_into "$(unpack "$aar")" "$T/aar-classes/test"
done

extra=$(IFS=:; echo "${pkgs[*]}")
echo "aapt: ${#res_args[@]} AAR res args, extra packages: $extra" >&2
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FW" \
  -S src/main/res "${res_args[@]}" \
  -J "$T/generated-sources/r" \
  --custom-package "$APP_PKG" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"
