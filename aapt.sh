#!/usr/bin/env bash
# The resource step of pom.xml (phase generate-sources). Unpacks each AAR that Maven copied to
# target/aar, puts its classes.jar into target/classes (the class path, as an APK would hold them),
# then runs Debian's aapt over the app's and the AARs' res/ with the assets: R for the app's two
# packages and for each AAR's package, and target/resources.ap_, the resource APK Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
res=(-S src/main/res)
packages=brabedex.mamritat.mushikha.mrityur.world_time_clock
mkdir -p "$target/classes" "$target/generated-sources/r"
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$target/classes"; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
