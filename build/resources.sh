#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes (classes.jar and libs/*.jar) on the build's class path
# and links the app's and the libraries' resources with Debian's aapt, which writes R for every package.
set -e
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/generated-sources/r
res=(); pkgs=()
for a in $t/aar-files/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar/$n; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -s "$j" ] && { unzip -qo "$j" -d $t/classes -x 'META-INF/*' || true; }; done
  case $n in androidx.*) continue;; esac  # the support library holds these resources under the same names
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
for d in stubs/*/res; do  # stand-ins with resources of their own (their manifest names the package)
  res+=(-S "$d"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d%/res}/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "com.miretix:cj.mobile:${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/classes/resources.ap_
mkdir -p $t/classes/com/android/tools
echo "android_resource_apk=$(pwd)/$t/classes/resources.ap_" > $t/classes/com/android/tools/test_config.properties
