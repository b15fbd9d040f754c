#!/usr/bin/env bash
# Unpacks the libraries' AARs (target/aars, copied there by maven-dependency-plugin): their classes
# into target/classes (a Maven class path can't name them otherwise: a system-scoped path must
# exist before the build starts), their res/ into target/aar/NAME/res (made
# readable by Debian's aapt, see fix_res.py); then runs aapt over the app's and the libraries'
# resources: R.java for the app's package, for the other R packages the sources import and for each
# library's package (same ids), and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.southwesttrains.journeyplanner
OTHER_R=app:app.ui:gallania:myaccount:common:app.injection2:com.selridex.main:com.salesforce.marketingcloud

C=$T/classes
if [ "$(ls $T/aars)" != "$(cat $C/.aars-done 2>/dev/null)" ]; then
  rm -rf $T/aar
  mkdir -p $T/aar $C
  for f in $T/aars/*.aar; do
    n=$(basename "$f" .aar)
    d=$T/aar/$n
    mkdir -p "$d"
    unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' 'AndroidManifest.xml' 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $C -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
    done
    [ -d "$d/res" ] && python3 build/fix_res.py "$d/res"
  done
  ls $T/aars > $C/.aars-done
fi

# The library packages, from each AAR's manifest.
pkgs=$(for m in $T/aar/*/AndroidManifest.xml; do
  d=$(dirname "$m"); [ -d "$d/res" ] || [ -f "$d/R.txt" ] || continue
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1
done | sort -u | tr '\n' ':')
pkgs=${pkgs%:}

resdirs=(-S src/main/res)
for r in $T/aar/*/res; do [ -d "$r" ] && resdirs+=(-S "$r"); done
# The app's assets over the libraries' (threetenabp's time-zone data, ...), in one folder.
merged=$T/merged-assets
rm -rf $merged && mkdir -p $merged
for a in $T/aar/*/assets; do [ -d "$a" ] && cp -r "$a"/. $merged/; done
[ -d src/main/assets ] && cp -r src/main/assets/. $merged/
assets=(-A $merged)

out=$T/android-resources
rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r $out/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${resdirs[@]}" "${assets[@]}" -I $FW \
  -J $T/generated-sources/r -F $out/resources.ap_ \
  --custom-package $APP_PKG --extra-packages "$OTHER_R:$pkgs"

# android:lStar (API 31) is unknown to Android 10's framework, so the ColorStateListItem styleable
# that androidx.core's colour-state-list inflater reads lacks it; its index stands for the
# library's own lStar attribute (read next in the same place) instead.
find $T/generated-sources/r -name R.java | xargs sed -i \
  's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'

cat > $out/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$(cd $merged && pwd)
android_resource_apk=$(cd $out && pwd)/resources.ap_
android_custom_package=$APP_PKG
PROPS
