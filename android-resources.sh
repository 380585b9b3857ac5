#!/usr/bin/env bash
# Called by the pom in generate-sources: unzips the AARs' classes into target/classes and has aapt
# make the R classes (app and each library) in target/r and the resource table target/resources.ap_.
set -e
cd "$(dirname "$0")"
rm -rf target/aar target/r
mkdir -p target/classes target/r target/aar
res=() assets=() pkgs=()
for aar in target/aars/*.aar; do
    d=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    if [ -d "$d/res" ]; then
        # aapt v1 reads neither <id name=…/> nor the API 31 attribute android:lStar.
        find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/name="android:lStar"/d' {} +
        res+=(-S "$d/res")
    fi
    [ -d "$d/assets" ] && assets+=(-A "$d/assets")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J target/r -F target/resources.ap_
# androidx.core reads this field, which aapt left out with the attribute.
sed -i -E 's/^(\s*)public static final int ColorStateListItem_lStar(\s*=\s*)([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar\2\3;/' \
    $(grep -rl 'ColorStateListItem_lStar' target/r)
