#!/usr/bin/env bash
# Part of the Maven build (exec-maven-plugin, generate-sources): for each AAR on the class path given as $1,
# unpacks its classes (classes.jar, libs/*.jar) into target/classes and its res/ into target/aar-res/,
# then runs Debian's aapt over the app's, stubs/res and every AAR's resources: R for the app and each
# library package (target/generated-sources/r) and the resource APK that Robolectric reads (target/resources.ap_).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
mkdir -p "$t/classes" "$t/aar-res" "$t/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "aars.sh: $framework is missing (apt-get install android-framework-res)" >&2; exit 1; }
command -v aapt >/dev/null || { echo "aars.sh: aapt is missing (apt-get install aapt)" >&2; exit 1; }

resargs=() packages=()
[ -d "$base/stubs/res" ] && resargs+=(-S "$base/stubs/res")
IFS=':' read -r -a aars <<< "${1:-}"
for aar in "${aars[@]}"; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$t/aar/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
        done
        if [ -d "$dir/res" ]; then
            # This aapt wants <item type="id" name="x"/> where newer values files write <id name="x"/>.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec \
                sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' {} +
        fi
        touch "$dir/.done"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resargs+=(-S "$dir/res")
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done

extra=$(IFS=':'; echo "${packages[*]:-}")
mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${resargs[@]}" \
    -A "$base/src/main/assets" \
    -I "$framework" \
    ${extra:+--extra-packages "$extra"} \
    -J "$t/generated-sources/r" \
    -F "$t/resources.ap_"
