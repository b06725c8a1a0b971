#!/usr/bin/env bash
# Turns src/main/res and the AARs' res/ into R classes and a resource apk with Debian's aapt,
# puts the AARs' classes on the class path, and tells Robolectric where the resources are.
# Run by Maven in generate-sources, from the project folder; $1 is framework-res.apk.
set -euo pipefail
framework=$1
target=$PWD/target
res_args=() packages=()
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
# each AAR is a zip: unpack it beside itself
for file in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
  rm -rf "${file%.aar}" && mkdir "${file%.aar}" && (cd "${file%.aar}" && jar xf "$file")
done
for aar in "$target"/aars/*/; do
  [ -f "$aar/classes.jar" ] && (cd "$target/classes" && jar xf "$aar/classes.jar")
  if [ -d "$aar/res" ]; then
    # this aapt does not know <id name=".."/>
    find "$aar/res" -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' {} +
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/test-aars/*/; do
  (cd "$target/test-classes" && jar xf "$aar/classes.jar")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lambda.quizbuzz
PROPS
