#!/bin/bash
# Unpacks the AndroidX and Material AARs for the build: their classes go on the class path, their
# resources and the app's (with its assets) are linked by aapt2 into R and target/resources.ap_.
set -euo pipefail
B=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/flat"
aapt2 compile --dir "$B/src/main/res" -o "$T/flat/app.zip"
res=()
pkgs=()
for scope in main test; do
  if [ "$scope" = main ]; then dest=$T/classes; else dest=$T/test-classes; fi
  mkdir -p "$dest"
  for aar in "$T/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}; n=$(basename "$d")
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
    done
    if [ -d "$d/res" ]; then
      aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
      res+=(-R "$T/flat/$n.zip")
    fi
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p "$T/generated-sources/r" "$T/tmp"
aapt2 link --auto-add-overlay -I "$FW" --manifest "$B/src/main/AndroidManifest.xml" \
  "${res[@]}" -R "$T/flat/app.zip" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -A "$B/src/main/assets" --java "$T/generated-sources/r" -o "$T/resources.ap_"
