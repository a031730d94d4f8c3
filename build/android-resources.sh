#!/bin/sh
# Unpacks the AARs copied by maven-dependency-plugin and runs Debian's aapt over the app's and their resources.
set -e
T=target
rm -rf $T/aars; mkdir -p $T/aars $T/generated-sources/r
S=""; P="brivanor.system.wallpaper:brivanor.system.theme:quaberel.system.telephone:com.calsalin.weather:com.elvodex"
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aars/$n; mkdir -p $d; unzip -q -o "$f" -d $d
  [ -d $d/res ] && [ -n "$(ls $d/res)" ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$P" -F $T/resources.ap_
