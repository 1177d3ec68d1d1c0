#!/usr/bin/env bash
# Android build step run by Maven in generate-sources (see pom.xml, maven-antrun-plugin).
#  1. expands every AAR that maven-dependency-plugin copied to target/aar/{main,test}
#     into a folder beside it (classes.jar, res/, R.txt, AndroidManifest.xml ...)
#  2. runs aapt over src/main/res plus the libraries' res folders (as overlays):
#     R.java for the app package and for every library package that has resources,
#     and a binary resource APK that Robolectric loads (binary resources mode)
# Usage: android-res.sh <project basedir> <build dir> <java home>
set -euo pipefail
base=$1
build=$2
jar=$3/bin/jar
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
gen=$build/generated-sources/r
out=$build/android

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

# 1. expand AARs (once per version: the folder name carries the version)
while IFS= read -r aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    rm -rf "$dir.tmp" && mkdir -p "$dir.tmp"
    if [ -x "$jar" ]; then (cd "$dir.tmp" && "$jar" xf "$aar"); else unzip -q -o "$aar" -d "$dir.tmp"; fi
    mv "$dir.tmp" "$dir"
  fi
done < <(find "$build/aar" -name '*.aar' 2>/dev/null | sort)

# 2. aapt: the app's res and assets first (they win), then each library's as overlays
rm -rf "$gen" && mkdir -p "$gen" "$out"
res_args=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
packages=()
while IFS= read -r aar; do
  dir=${aar%.aar}
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -n "$(ls -A "$dir/assets" 2>/dev/null)" ] && asset_args+=(-A "$dir/assets")
  if [ -s "$dir/R.txt" ]; then   # library has resources: it needs its own R class
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done < <(find "$build/aar/main" -name '*.aar' 2>/dev/null | sort)

extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)")
fi

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" "${extra[@]}" \
  -J "$gen" \
  -F "$out/resources.ap_"
