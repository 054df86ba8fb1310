#!/bin/sh
# Run by mvn (generate-sources) after dependency:copy-dependencies put the AARs in target/aars and target/test-aars.
# 1) unzip each AAR; its classes.jar (+ libs/*.jar) goes into target/classes (test AARs: target/test-classes)
# 2) compile the app's res and every AAR's res/ with Debian's aapt into target/resources.ap_ and generate
#    R.java (same ids) for the app package and for every library package that has an R (non-empty R.txt).
set -e
mkdir -p target/classes target/test-classes target/generated-sources/r
S=""; P=""
for a in target/aars/*.aar target/test-aars/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}; out=target/classes
  case $a in target/test-aars/*) out=target/test-classes;; esac
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $out
  done
  [ -d "$d/res" ] && S="$S -S $d/res"
  [ -s "$d/R.txt" ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${P#:}" \
  -J target/generated-sources/r -F target/resources.ap_
