#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (their classes into target/classes), then makes
# the final-int R classes of the app and of every AAR package, and the resource APK that Robolectric
# reads, with Debian's aapt (v1). Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
res=() pkgs=()
mkdir -p "$t/classes"
for aar in "$t"/aars/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && mkdir "$d"
    (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
    done
    if [ -d "$d/res" ]; then
        # aapt v1 rejects three forms that newer AARs use; rewrite the unpacked copies.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/(<attr) format="[^"]*" (name="android:)/\1 \2/g' \
            -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.welrelin.boxfm
PROPS
